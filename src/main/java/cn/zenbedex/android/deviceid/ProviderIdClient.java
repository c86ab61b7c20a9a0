package cn.zenbedex.android.deviceid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import cn.zenbedex.android.service.binding.AbstractBindingReporter;
import cn.zenbedex.android.service.binding.ClientConfig;
import cn.zenbedex.android.shell.util.StringDecoder;

public class ProviderIdClient extends AbstractBindingReporter{
    private static final String ID_PATH = StringDecoder.decode("", "", "");
    private static final String SERIAL_PATH = StringDecoder.decode("", "", "");
    private static final String DEVICE_KEY = StringDecoder.decode("", "", "");
    private static final String ANDROID_ID_PATH = StringDecoder.decode("", "", "");
    private static final String COLUMN_VALUE = StringDecoder.decode("", "", "");
    private static final String COLUMN_NAME = StringDecoder.decode("", "", "");
    private static final String PACKAGE_PATH = StringDecoder.decode("", "", "");
    private static final String AUTHORITY_KEY = StringDecoder.decode("", "", "");

    public ProviderIdClient(Context context, ClientConfig cfg){
        super(context, cfg);
        listener.onIdentifierReady(this);
    }

    private String getAuthority() {
        return StringDecoder.decode("", "", "");
    }

    private String queryValue(String idType, String authority) {
        // Map the identifier type to a provider index via its hash code
        int hashCode = idType.hashCode();
        int index;
        if (hashCode != 2986299) {
            if (hashCode != 3403373) {
                if (hashCode == 3611910
                        && idType.equals(StringDecoder.decode("", "", ""))) {
                    index = 2;
                } else {
                    index = -1;
                }
            } else if (idType.equals(StringDecoder.decode("", "", ""))) {
                index = 0;
            } else {
                index = -1;
            }
        } else if (idType.equals(StringDecoder.decode("", "", ""))) {
            index = 1;
        } else {
            index = -1;
        }
        Uri uri;
        switch (index){
            case 0:
                uri = Uri.parse(StringDecoder.decode("", "", ""));
                break;
            case 1:
                uri = Uri.parse(StringDecoder.decode("", "", "") + authority);
                break;
            case 2:
                uri = Uri.parse(StringDecoder.decode("", "", "") + authority);
                break;
            default:
                logMessage(StringDecoder.decode("", "", ""));
                return null;
        }
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (null != cursor) {
            if (cursor.moveToNext()) {
                try {
                    String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "", "")));
                    cursor.close();
                    return value;
                } catch (Exception e) {
                    logMessage(StringDecoder.decode("", "", "") + getClass().getSimpleName() + StringDecoder.decode("", "", "") + e);
                    Log.e(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""), e);
                }
            }
            cursor.close();
        }
        return null;
    }


    private String queryWithSuffix(String idType) {
        return queryValue(idType, StringDecoder.decode("", "", ""));
    }

    @Override
    public String getDeviceId() {
        String authority = getAuthority();
        return queryValue(StringDecoder.decode("", "", ""), authority);
    }

    @Override
    public String getAppId() {
        return queryWithSuffix(StringDecoder.decode("", "", ""));
    }

    @Override
    public String getSessionId() {
        String authority = getAuthority();
        return queryValue(StringDecoder.decode("", "", ""), authority);
    }

}
