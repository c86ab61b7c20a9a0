package cn.zenbedex.android.deviceid;

import cn.zenbedex.android.service.binding.ClientConfig;

class ServiceConnectThread extends Thread {

    final ReflectiveIdProvider owner;
    final ClientConfig connection;

    ServiceConnectThread(ReflectiveIdProvider owner, ClientConfig connection) {
        super();
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public void run(){
        connection.onIdentifierReady(owner);
    }
}
