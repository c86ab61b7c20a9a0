package app.remote.service2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {

    /**
     * Each method maps to one transaction code in RemoteProxy and RemoteServiceStub.
     */
    String getSignature() throws RemoteException;
    String getToken() throws RemoteException;
    String getDeviceInfo() throws RemoteException;
}
