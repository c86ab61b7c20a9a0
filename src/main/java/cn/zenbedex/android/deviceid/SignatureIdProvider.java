package cn.zenbedex.android.deviceid;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;

import cn.zenbedex.android.service.binding.AbstractServiceBinder;
import cn.zenbedex.android.service.binding.ClientConfig;
import cn.zenbedex.android.shell.util.StringDecoder;

public class SignatureIdProvider extends AbstractServiceBinder {

    /**
     * 远程提供器，服务连接后初始化。
     */
    private static IIdentifierService identifierService;
    /**
     * 本身包名，为空时取自上下文。
     */
    private static String packageName = StringDecoder.decode("", "", "");
    /**
     * 本身签名摘要的Hex编码
     */
    private static String signatureHex = null;

	public SignatureIdProvider(Context context, ClientConfig listener) {
		super(context, listener);
    }

    /**
     * 以本身包名与签名摘要向远程提供器查询指定项。
     *
     * @param context 上下文，用于获取本身包名
     * @param method  用于查询的项
     * @return 查询结果，为空或出错时返回null。
     */
    @SuppressLint("PackageManagerGetSignatures")
	static String querySignedIdentifier(Context context, String method) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            // 获取本身签名
            if (TextUtils.isEmpty(signatureHex)) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0) {
                    Signature signature = signatures[0];
                    String algorithm = StringDecoder.decode("", "", "");
                    byte[] signatureBytes = signature.toByteArray();
                    // 签名Hash算法
                    MessageDigest md = MessageDigest.getInstance(algorithm);
                    byte[] digest = md.digest(signatureBytes);
                    // 签名Hex编码
                    StringBuilder buffer = new StringBuilder();
                    for (int digestByte : digest) {
                        buffer.append(Integer.toHexString(0x100 | digestByte & 0xff).substring(1, 3));
                    }
                    // 本身签名赋值
                    signatureHex = buffer.toString();
                }
            }
            // 使用 签名+包名 查询 参数值
            String result = ((IdentifierProxy) identifierService).queryIdentifier(packageName, signatureHex, method);
            // 判断空
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return result;
        } catch (Exception e) {
            Log.e(StringDecoder.decode("", "",""), StringDecoder.decode("", "",""), e);
        }
        return null;
	}

	@Override
	protected Intent createBindIntent() {
		Intent intent = new Intent();
		final String targetPackage = StringDecoder.decode("", "", "");
		intent.setComponent(new ComponentName(
				targetPackage,
				StringDecoder.decode("","","")));
		final String actionName = StringDecoder.decode("", "", "");
		intent.setAction(actionName);
		return intent;
	}

	@Override
	protected void onBinderConnected(ComponentName name, IBinder service) {
		identifierService = ReportProviderStub.asInterface(service);
		listener.onIdentifierReady(this);
	}
	
	@Override
	public String getDeviceId() {
		return this.queryWithSignature(context, StringDecoder.decode("", "", ""));
	}

    String queryWithSignature(Context context, String method) {
        if (identifierService == null) {
            return null;
        }
        return querySignedIdentifier(context, method);
    }

	@Override
	public String getAppId() {
		return this.queryWithSignature(context, StringDecoder.decode("", "", ""));
	}

	@Override
	public String getSessionId() {
		return this.queryWithSignature(context, StringDecoder.decode("", "", ""));
	}
}
