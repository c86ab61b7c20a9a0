package cn.zenbedex.android.deviceid;

import android.content.Context;

import java.lang.reflect.Method;

import cn.zenbedex.android.service.binding.AbstractBindingReporter;
import cn.zenbedex.android.service.binding.ClientConfig;
import cn.zenbedex.android.shell.util.StringDecoder;

/**
 * 基于反射的设备信息识别器
 */
public class ReflectiveIdProvider extends AbstractBindingReporter {

	private Class<?> providerClass;

	private Object providerInstance;

    public ReflectiveIdProvider(Context context, ClientConfig listener) {
		super(context, listener);
		// 初始化提供器，创建其实例
		loadProvider();
		// 启动服务连接线程
        ServiceConnectThread connectThread = new ServiceConnectThread(this, listener);
        connectThread.start();
	}

	/**
	 * 初始化提供器
	 */
	private void loadProvider() {
        try {
			providerClass = Class.forName(StringDecoder.decode("","",""));
			providerInstance = providerClass.newInstance();

		} catch (Exception e) {
            logMessage(StringDecoder.decode("","",""));
		}
	}

	@Override
	public String getDeviceId() {
		String id = null;
		if (providerInstance == null) {
			return id;
		}
		try {
            Method method = providerClass.getDeclaredMethod(StringDecoder.decode("", "",""), Context.class);
			id = (String) method.invoke(providerInstance, context);
		} catch (Exception e) {
			return id;
		}

		return id;
	}

	@Override
	public String getAppId() {
		String id = null;
		if (providerInstance == null) {
			return id;
		}
		try {
            Method method = providerClass.getDeclaredMethod(StringDecoder.decode(
                    "", "",""), Context.class);
			id = (String) method.invoke(providerInstance, context);
		} catch (Exception e) {
            logMessage(StringDecoder.decode("", "",""));
			return id;
		}

		return id;
	}

	@Override
	public String getSessionId() {
		String id = null;
		if (providerInstance == null) {
			return id;
		}
		try {
            Method method = providerClass.getDeclaredMethod(StringDecoder.decode(
                    "", "",""), Context.class);
			id = (String) method.invoke(providerInstance, context);
		} catch (Exception e) {
			return id;
		}

		return id;
	}

}
