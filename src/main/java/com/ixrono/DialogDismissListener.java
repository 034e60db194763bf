/*
 * Click listener that dismisses the AlertDialog given at construction whenever its view is
 * clicked.
 */
package com.ixrono;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
{
    final AlertDialog dialog;
    final DialogOwner owner;

    DialogDismissListener(DialogOwner dialogowner, AlertDialog alertdialog)
    {
        owner = dialogowner;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
