/*
 * Builds a dialog with a title, a message and two buttons from dialog_normal_layout, in the
 * CustomDialog style. The constructor inflates the layout once and keeps its views, and the
 * setters then fill in text and attach click handlers.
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

public class CustomDialog extends Dialog {
    private TextView title;
    private TextView message;
    private LinearLayout positiveView, negativeView;
    private TextView positiveViewText, negativeViewText;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_normal_layout, null);
        // Width 240 is in pixels, as LinearLayout.LayoutParams takes raw sizes, and height follows
        // the content.
        LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(240, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(ly);
        title = (TextView) mView.findViewById(R.id.title);
        message = (TextView) mView.findViewById(R.id.message);
        positiveView = (LinearLayout) mView.findViewById(R.id.positiveView);
        negativeView = (LinearLayout) mView.findViewById(R.id.negativeView);
        positiveViewText = (TextView) mView.findViewById(R.id.positiveTV);
        negativeViewText = (TextView) mView.findViewById(R.id.negativeTV);
        super.setContentView(mView);
    }

    public void setMessage(int messageId) {
        message.setText(messageId);
    }

    /**
     * Overrides Dialog.setTitle, so the text goes into the layout's title view rather than the
     * window title.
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

    public void setPositiveText(String text) {
        positiveViewText.setText(text);
    }

    public void setNegativeText(String text) {
        negativeViewText.setText(text);
    }

    /**
     * Listeners go on the button containers, not on their text views, so the whole area is
     * clickable. No default handler dismisses the dialog, so the listener must call dismiss
     * itself.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveView.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeView.setOnClickListener(listener);
    }
}
