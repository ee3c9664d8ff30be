package developer.kalyani.com.cdaccptqa.GetterSetter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

/**
 * Input and connection checks shared by the screens. The no-argument form serves the field checks
 * only; isNetworkAvailable needs the Context form.
 */
public class Validation {

    private Context mContext;

    public Validation() {
    }

    public Validation(Context context) {
        this.mContext = context;
    }

    /**
     * True when the active network is connected. Needs the ACCESS_NETWORK_STATE permission.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least six characters, Firebase's own minimum for email accounts.
     */
    public boolean isValidPassword(String password) {
        return password.length() >= 6;
    }
}
