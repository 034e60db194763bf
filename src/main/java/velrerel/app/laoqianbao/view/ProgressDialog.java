/*
 * Builds a titled dialog from dialog_progress with a horizontal progress bar and a progress label.
 */
package velrerel.app.laoqianbao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import velrerel.app.laoqianbao.R;

public class ProgressDialog extends Dialog {
    private TextView title;
    /**
     * These are public so callers set the progress and its label directly on the views, since the
     * class adds no setters for them.
     */
    public TextView progressTv;
    public ProgressBar progreBar;

    public ProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
        LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(240, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(ly);
        title = (TextView) mView.findViewById(R.id.title);
        progreBar = (ProgressBar) mView.findViewById(R.id.progress_horizontal);
        progressTv = (TextView) mView.findViewById(R.id.progressTv);

        super.setContentView(mView);
    }

    /**
     * Overrides Dialog.setTitle to fill the layout's title view instead of the window title.
     */
    public void setTitle(int titleId) {
        title.setText(titleId);
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

}
