package cn.zenbedex.android.deviceid;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import cn.zenbedex.android.service.binding.AbstractBindingReporter;
import cn.zenbedex.android.service.binding.ClientConfig;
import cn.zenbedex.android.shell.util.StringDecoder;

public class ProviderIdReader extends AbstractBindingReporter {

    private static final String KEY_1 = StringDecoder.decode("", "", "");
    private static final String KEY_2 = StringDecoder.decode("", "", "");
    private static final String KEY_3 = StringDecoder.decode("", "", "");
    private static final String KEY_4 = StringDecoder.decode("", "", "");
    private static final String KEY_5 = StringDecoder.decode("", "", "");
    private static final String KEY_6 = StringDecoder.decode("", "", "");
    private static final String KEY_7 = StringDecoder.decode("",
            "", "");
    private static final String KEY_8 = StringDecoder.decode("", "", "");

    private boolean available = false;

	public ProviderIdReader(Context context, ClientConfig listener) {
		super(context, listener);
        available = checkAvailable();
		listener.onIdentifierReady(this);
	}

    private boolean checkAvailable() {
        Uri uri = Uri.parse(StringDecoder.decode("",
                        "", ""));
        Cursor cursor = context.getContentResolver().query(uri, null, null,
                new String[]{StringDecoder.decode("", "", "")}, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode("", "", ""));
                return StringDecoder.decode("", "", "").equals(cursor.getString(columnIndex));
            } finally {
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        logMessage(StringDecoder.decode("", "", ""));
        return false;
    }

    private RequestState readRequestState(Cursor cursor) {
        RequestState state = new RequestState(this);
        if (cursor == null) {
            logMessage(StringDecoder.decode("", "", ""));
            return null;
        }
        if (!cursor.isClosed()) {
            try {
                cursor.moveToFirst();
                int payloadIndex = cursor.getColumnIndex(StringDecoder.decode("", "", ""));
                if (payloadIndex < 0) {
                    logMessage(StringDecoder.decode("", "", ""));
                }
                state.payload = cursor.getString(payloadIndex);

                int columnIndex = cursor.getColumnIndex(StringDecoder.decode("", "", ""));
                if (columnIndex < 0) {
                    logMessage(StringDecoder.decode("", "", ""));
                }
                state.code = cursor.getInt(columnIndex);

                int timestampIndex = cursor.getColumnIndex(StringDecoder.decode("", "",
                        ""));
                if (timestampIndex < 0) {
                    logMessage(StringDecoder.decode("", "", ""));
                }
                state.timestamp = cursor.getLong(timestampIndex);
            } catch (Exception e) {
                logMessage(StringDecoder.decode("", "", "") + e.toString());
            } finally {
                cursor.close();
            }
            return state;
        }
        logMessage(StringDecoder.decode("", "", ""));
        return null;
    }

    private String queryValue(String key) {
		Uri uri = Uri.parse(StringDecoder.decode("", "", ""));
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, new String[] { key }, null);

        RequestState state = readRequestState(cursor);
        // 无结果时返回null
        if (state == null) {
            return null;
        }

        return state.payload;
    }

	@Override
	@Nullable
	public String getDeviceId() {
        if (!available) {
            logMessage(StringDecoder.decode("", "", ""));
            return null;
        }
        return queryValue(StringDecoder.decode("", "", ""));
	}

	@Override
	@Nullable
	public String getAppId() {
        if (!available) {
            logMessage(StringDecoder.decode("", "", ""));
            return null;
        }
        return queryValue(StringDecoder.decode("", "", ""));
	}

	@Override
	@Nullable
	public String getSessionId() {
        if (!available) {
            logMessage(StringDecoder.decode("", "", ""));
            return null;
        }
        return queryValue(StringDecoder.decode("", "", ""));
	}

}
