/*
 * Builds a loading dialog whose image spins and whose text shows a message the caller supplies.
 */
package velrerel.app.laoqianbao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrerel.app.laoqianbao.R;

public class LoadingDialog extends Dialog {
    public TextView progressTv;
    ImageView loadingIm;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.loading_progress, null);
        LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(ly);
        loadingIm = (ImageView) mView.findViewById(R.id.loadingIm);
        progressTv = (TextView) mView.findViewById(R.id.progressTv);
        // The rotation is attached at construction. A view animation begins on its first drawn
        // frame, so it starts when the dialog is first shown.
        AnimationPopupWindow.loadingRotate(loadingIm);
        super.setContentView(mView);
    }

    public void setMessage(String msg) {
        progressTv.setText(msg);
    }

    /**
     * Replaces only the image. The rotation set on the view stays and keeps spinning the new
     * image.
     */
    public void setAnimain(int imageResId) {
        loadingIm.setImageResource(imageResId);
    }
}
