/*
 * Builds a dialog from dialog_laoqian with a title, a message and one text view that serves as its
 * button, keeping these views for the setters.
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

public class LaoQianDialog extends Dialog {
    private TextView title;
    private TextView message;
    private TextView negativeViewText;

    public LaoQianDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_laoqian, null);
        // Width 240 is in pixels, and height wraps the content.
        LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(240, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(ly);
        title = (TextView) mView.findViewById(R.id.title);
        message = (TextView) mView.findViewById(R.id.message);
        negativeViewText = (TextView) mView.findViewById(R.id.negativeTV);
        super.setContentView(mView);
    }

    public void setMessage(int messageId) {
        message.setText(messageId);
    }

    /**
     * Overrides Dialog.setTitle to fill the layout's title view instead of the window title.
     */
    public void setTitle(int titleId) {
        title.setText(titleId);
    }

    public void setMessage(String ms) {
        message.setText(ms);
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    public void setNegativeText(String text) {
        negativeViewText.setText(text);
    }

    /**
     * The listener goes on the text view itself. Nothing dismisses the dialog by default, so the
     * listener must call dismiss.
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeViewText.setOnClickListener(listener);
    }
}
