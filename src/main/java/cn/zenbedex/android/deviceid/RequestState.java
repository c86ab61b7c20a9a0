package cn.zenbedex.android.deviceid;

class RequestState {
    final ProviderIdReader owner;
    long timestamp;
    String payload;
    int code;

    RequestState(ProviderIdReader owner) {
        this.owner = owner;
    }
}
