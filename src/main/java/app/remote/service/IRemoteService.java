package app.remote.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {

    String getInfo() throws RemoteException;
    String queryInfo(String info) throws RemoteException;
    String fetchInfo(String info) throws RemoteException;
}
