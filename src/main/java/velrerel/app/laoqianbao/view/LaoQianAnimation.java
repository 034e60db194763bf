/*
 * Builds a dialog that plays the animation_laoqian frame animation through AnimationPopupWindow
 * and, when the timer fires, calls the caller's listener and dismisses itself. The caller must
 * show the returned dialog.
 */
package velrerel.app.laoqianbao.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import velrerel.app.laoqianbao.R;

public class LaoQianAnimation {

    public static Dialog laoing(Context context, final AnimationPopupWindow.EndListener listener) {

        View v = LayoutInflater.from(context).inflate(R.layout.animation_laoqian, null);
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.laoqian);
        ImageView loading = (ImageView) v.findViewById(R.id.laoing);

        final Dialog loadingDialog = new Dialog(context, R.style.CustomDialog);
        // The back key and outside taps cannot cancel it. The cancel listener runs only if cancel
        // is called from code, and then stops the shared animation.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AnimationPopupWindow.stop();
            }
        });
        // If an AnimationPopupWindow animation is already running, start returns at once and this
        // listener is never called.
        AnimationPopupWindow.start(loading, new AnimationPopupWindow.EndListener() {
            @Override
            public void onRequest() {
                listener.onRequest();
                loadingDialog.dismiss();
            }
        });
        return loadingDialog;
    }
}
