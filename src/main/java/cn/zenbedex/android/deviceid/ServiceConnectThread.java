package cn.zenbedex.android.deviceid;

import cn.zenbedex.android.service.binding.ClientConfig;

class ServiceConnectThread extends Thread {

    final ReflectiveIdProvider owner;
    final ClientConfig listener;

    ServiceConnectThread(ReflectiveIdProvider owner, ClientConfig listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run(){
        listener.onIdentifierReady(owner);
    }
}
