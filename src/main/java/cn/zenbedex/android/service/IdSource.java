package cn.zenbedex.android.service;

// 标识符来源，以设备厂商名匹配
public enum IdSource {
    /**
     * The tests set Build.MANUFACTURER to these names.
     */
    REFLECTIVE,
    PROVIDER_CLIENT,
    PROVIDER_CLIENT_ALT,
    SIGNATURE,
    REMOTE,
    REMOTE_ALT,
    BINDER,
    FACADE,
    FACADE_ALT,
    FACADE_THIRD,
    BASE,
    ID_SERVICE,
    PROVIDER_READER,
    PROVIDER_IDENTIFIER,
    PROVIDER_IDENTIFIER_ALT,
    REMOTE_SERVICE,
    UNKNOWN
}
