/*
 * Builds a result dialog from dialog_laoqian_result that shows a message over a background the
 * caller can swap. A tap on the layout closes it.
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

public class LaoQianResultDialog extends Dialog {
    private LinearLayout background;
    private TextView message;

    public LaoQianResultDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_laoqian_result, null);
        LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(240, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(ly);
        message = (TextView) mView.findViewById(R.id.message);
        background = (LinearLayout) mView.findViewById(R.id.background);
        // A tap on the root view dismisses the dialog.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaoQianResultDialog.this.dismiss();
            }
        });
        super.setContentView(mView);
    }

    public void setMessage(int messageId) {
        message.setText(messageId);
    }

    public void setMessage(String ms) {
        message.setText(ms);
    }

    /**
     * Takes a drawable resource id and sets it as the background of the background container,
     * replacing the one from the layout.
     */
    public void setBackground(int backgroundId) {
        background.setBackgroundResource(backgroundId);
    }
}
