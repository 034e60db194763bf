// Stand-in for DianJoy's DialogOwner: only a type, named by the unused in-tree com/ixrono/DialogDismissListener.java.
package com.ixrono;

interface DialogOwner {
}
