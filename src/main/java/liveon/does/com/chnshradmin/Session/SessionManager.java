/*
 * Stores a user's login state and assorted string values in one private SharedPreferences file, so
 * they outlive the process and are shared by every SessionManager built on it. The constructor
 * opens the file and one editor, which each setter reuses, committing after every single write.
 * Getters read values back through pref, and checkLogin and logoutUser start MainActivity,
 * logoutUser only after wiping the whole file. A session begins when createLoginSession sets the
 * login flag; isLoggedIn and checkLogin read that flag, which is false before that call and again
 * after logout.
 */
package liveon.does.com.chnshradmin.Session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

import liveon.does.com.chnshradmin.Activity.MainActivity;

public class SessionManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "liveon";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    // User name (make variable public to access from outside)
    public static final String KEY_NAME = "name";

    // Email address (make variable public to access from outside)
    public static final String KEY_EMAIL = "email";

    // Mobile number (make variable public to access from outside)
    public static final String KEY_MOBILE = "mobile";

    /**
     * Each key string names an entry in the file, so changing one leaves values saved under the
     * old text unreachable.
     */
    public static final String USER_ID = "user_id";

    public static final String USERDEVICEID = "userdeviceid";

    public static final String DEVICEID = "deviceid";


    public static final String KEY_USERNAME = "username";

    public static final String EMPID = "empid";

    public static final String AVATAR = "avatar";

    public static final String MPIN = "mpin";

    public static final String GCM_TOKEN = "gcm_token";

    public static final String EMP_INTIME = "emp_intime";

    public static final String EMP_OUTTIME = "emp_outtime";

    public static final String DEVICEID_TOKEN = "devicei_TOKEN";

    public static final String ATTENDANCEID = "attendanceid";

    public static final String MOB_VERSION = "mob_version";

    public static final String APP_STATUS = "app_status";

    public static final String FARE_UNIT = "unit";


    public static final String EMP_ATTENDANCE = "emp_attendance";
    public static final String EMP_DATE = "emp_date";

    public static final String LOGIN_AS = "login_as";

    /**
     * This text is the key name, not a value: setStatus and getStatus keep the status string under
     * a preference literally called false.
     */
    public static final String IS_ONLINE = "false";

    // Constructor
    public SessionManager(Context context) {

        // getSharedPreferences hands back the same file for the same name, so every SessionManager
        // in the app reads and writes the same data; MODE_PRIVATE limits the file to this app.
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created here and reused by every setter, by createLoginSession and by
        // logoutUser; values staged on it are not visible through pref until commit runs.
        editor = pref.edit();
    }

    /**
     * KEY is an instance field declared further down, but field initializers run before the
     * constructor body, so it already holds "key" whenever this method is called.
     */
    public void setKEY(String key) {
        editor.putString(KEY, key);
        // commit writes to disk before returning; its boolean success result is not checked here
        // or in any other setter.
        editor.commit();
    }

    public void setAttendanceid(String key) {
        editor.putString(ATTENDANCEID, key);
        editor.commit();
    }

    public void setGcmToken(String key) {
        editor.putString(GCM_TOKEN, key);
        editor.commit();
    }

    public void setUnit(String key) {
        editor.putString(FARE_UNIT, key);
        editor.commit();
    }


    public void setDeviceid_Token(String key) {
        editor.putString(DEVICEID_TOKEN, key);
        editor.commit();
    }

    public void setEmpid(String key) {
        editor.putString(EMPID, key);
        editor.commit();
    }

    public void setMpin(String key) {
        editor.putString(MPIN, key);
        editor.commit();
    }

    public void setAppStatus(String key) {
        editor.putString(APP_STATUS, key);
        editor.commit();
    }

    public void setEmpIntime(String key) {
        editor.putString(EMP_INTIME, key);
        editor.commit();
    }

    public void setEmpAttendance(String key) {
        editor.putString(EMP_ATTENDANCE, key);
        editor.commit();
    }

    public void setEmpDate(String key) {
        editor.putString(EMP_DATE, key);
        editor.commit();
    }

    public void setMobVersion(String key) {
        editor.putString(MOB_VERSION, key);
        editor.commit();
    }

    public void setEmpOuttime(String key) {
        editor.putString(EMP_OUTTIME, key);
        editor.commit();
    }

    public void setStatus(String key) {
        editor.putString(IS_ONLINE, key);
        editor.commit();
    }

    /**
     * Returns null when nothing was saved under the key, and the stored text otherwise; it returns
     * an empty string only if pref is null. getEmpIntime, getEmpDate, getEmpOuttime,
     * getDeviceidToken, getAttendanceid, getEmpid, getMpin, getAppStatus and getMobVersion follow
     * the same rule.
     */
    public String getEmpAttendance() {
        // The empty-string starting values only survive when pref is null; otherwise value is
        // reassigned before it is read.
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(EMP_ATTENDANCE, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getEmpIntime() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(EMP_INTIME, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getEmpDate() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(EMP_DATE, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getEmpOuttime() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(EMP_OUTTIME, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getDeviceidToken() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(DEVICEID_TOKEN, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getAttendanceid() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(ATTENDANCEID, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }


    public String getEmpid() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(EMPID, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getMpin() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(MPIN, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getAppStatus() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(APP_STATUS, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getMobVersion() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(MOB_VERSION, null);
            if (value == null) {
                content_type = null;
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    /**
     * Unlike the getters above, a missing key yields an empty string rather than null;
     * getGcmToken, getStatus and getKEY do the same. Example: before setUnit is ever called,
     * getUnit returns "" while getEmpDate returns null.
     */
    public String getUnit() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(FARE_UNIT, null);
            if (value == null) {
                content_type = "";
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getGcmToken() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(GCM_TOKEN, null);
            if (value == null) {
                content_type = "";
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getStatus() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(IS_ONLINE, null);
            if (value == null) {
                content_type = "";
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    public String getKEY() {
        String value = "";
        String content_type = "";
        if (pref != null) {
            value = pref.getString(KEY, null);
            if (value == null) {
                content_type = "";
            } else {
                content_type = value;
            }
        }
        return content_type;
    }

    /**
     * Unlike the other keys this is a non-final instance field, so code holding a SessionManager
     * can reassign it, and setKEY and getKEY then use the new key text.
     */
    public String KEY = "key";

    /**
     * Create login session
     */
    public void createLoginSession(String empid, String empusername, String empname, String userdeviceid, String mobile, String deviceid) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing name in pref
        editor.putString(KEY_NAME, empname);

        // Storing mobile and username in pref
        editor.putString(KEY_MOBILE, mobile);
        // These values are staged together with the login flag and name above and saved by the
        // single commit below, so the whole session is written at once.
        editor.putString(KEY_USERNAME, empusername);

        // The empid argument is saved under USER_ID, which getUserDetails reads back; the EMPID
        // key used by setEmpid and getEmpid is not touched.
        editor.putString(USER_ID, empid);

        editor.putString(USERDEVICEID, userdeviceid);

        editor.putString(DEVICEID, deviceid);

        // commit changes
        editor.commit();
    }

    /**
     * Check login method wil check user login status If false it will redirect
     * user to login page Else won't do anything
     */
    public void checkLogin() {
        // Check login status
        if (!this.isLoggedIn()) {
            // user is not logged in redirect him to Login Activity
            Intent i = new Intent(_context, MainActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Staring Login Activity
            _context.startActivity(i);
        }
    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {
        // Builds a new map on every call with all six login keys. Keys that were never saved map
        // to null values rather than being left out, so user.get can return null even though
        // containsKey is true.
        HashMap<String, String> user = new HashMap<String, String>();
        // user name
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));

        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, null));
        user.put(USER_ID, pref.getString(USER_ID, null));
        user.put(DEVICEID, pref.getString(DEVICEID, null));
        user.put(USERDEVICEID, pref.getString(USERDEVICEID, null));
        // return user
        return user;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear removes every key in the file, not only the login ones, so the GCM token, MPIN,
        // unit and attendance values go too and isLoggedIn turns false. The commit runs before
        // MainActivity starts, so that activity already sees the cleared file.
        editor.commit();

        // After logout redirect user to Login Activity
        Intent i = new Intent(_context, MainActivity.class);
        // Staring Login Activity
        _context.startActivity(i);
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // False when the flag was never written or after logoutUser clears it; within this class
        // only createLoginSession sets it true. checkLogin relies on this and starts MainActivity
        // with CLEAR_TOP and NEW_TASK when it is false; NEW_TASK allows the start from a
        // non-Activity context.
        return pref.getBoolean(IS_LOGIN, false);
    }
}
