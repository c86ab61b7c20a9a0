package app.remote.service.v2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteServiceV2 extends IInterface {

    String getInfo() throws RemoteException;
    boolean isReady() throws RemoteException;

}
