package cn.zenbedex.android.deviceid;

import android.os.IInterface;

// 签名查询服务的接口，由 IdentifierProxy 实现
interface IIdentifierService extends IInterface {
}
