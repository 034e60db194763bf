/*
 * Builds a one-button message dialog from dialog_normal_layout_1 in the CustomDialog style,
 * keeping the title, message and button views for the setters below.
 */
package velrerel.app.laoqianbao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrerel.app.laoqianbao.R;

public class CustomDialog_1 extends Dialog {
    private TextView title;
    private TextView message;
    private TextView positiveView;

    public CustomDialog_1(Context context) {
        super(context, R.style.CustomDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_normal_layout_1, null);
        LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(240, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(ly);
        title = (TextView) mView.findViewById(R.id.title);
        message = (TextView) mView.findViewById(R.id.message);
        positiveView = (TextView) mView.findViewById(R.id.positiveview);
        // This is the default action: the button closes the dialog.
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog_1.this.dismiss();
            }
        });
        super.setContentView(mView);

    }

    public void setMessage(int messageId) {
        message.setText(messageId);
    }

    public void setTitle(int titleId) {
        title.setText(titleId);
    }

    public void setMessage(String ms) {
        message.setText(ms);
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    /**
     * Makes the message text respond to taps with the given listener.
     */
    public void setMessageListener(View.OnClickListener listener) {
        message.setOnClickListener(listener);
    }

    /**
     * Replaces the default dismiss handler set in setCustomDialog, so a listener passed here must
     * call dismiss if the dialog should close.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveView.setOnClickListener(listener);
    }

}
