/*
 * Static network helpers: isConnectedInternet reports whether the active network exists, is
 * available and is connected, and showAlertInternet shows a Vietnamese dialog asking the user to
 * check the connection before sharing. Pressing OK closes the dialog and, if one is registered,
 * calls the single static listener with true.
 */
package evlevia.ailatrieuphu.vn.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

public class ISConnectInternet {
  static OnCloseDialogListener mCloseDialogListener;

  public static boolean isConnectedInternet(Activity act) {
    final ConnectivityManager cm = (ConnectivityManager) act
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Returns true only when all three checks pass; no active network gives false.
    if (cm.getActiveNetworkInfo() != null
        && cm.getActiveNetworkInfo().isAvailable()
        && cm.getActiveNetworkInfo().isConnected()) {
      return true;
    } else
      return false;
  }

  public static void showAlertInternet(Activity act) {
    final AlertDialog alertDialog = new AlertDialog.Builder(act).create();
    alertDialog.setTitle("Không thể kết nối mạng internet");
    alertDialog.setMessage("Xin kiểm tra kết nối internet để chia sẻ cho bạn bè");
    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        alertDialog.dismiss();
        if (mCloseDialogListener != null) {
          // Always reports true, whatever closed the dialog.
          mCloseDialogListener.onCloseDialog(true);
        }
      }
    });
    alertDialog.show();
  }

  public static interface OnCloseDialogListener {
    public void onCloseDialog(boolean status);
  }

  public static void setOnCloseDialogListenr(
      OnCloseDialogListener closeDialogListener) {
    // Only one listener is held; a new registration replaces the previous one.
    mCloseDialogListener = closeDialogListener;
  }
}
