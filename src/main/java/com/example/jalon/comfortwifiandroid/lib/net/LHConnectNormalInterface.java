/*
 * Callbacks from the socket client: connection success, connection failure, and each received
 * message as text.
 */
package com.example.jalon.comfortwifiandroid.lib.net;

public interface LHConnectNormalInterface {
    public void connectSucess();

    public void connectFail();

    public void didReadData(String msg);
}
