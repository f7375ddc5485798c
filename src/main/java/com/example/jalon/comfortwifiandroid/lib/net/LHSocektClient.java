/*
 * Manages one TCP client connection, with one shared instance, and reports results through a
 * listener: connect runs on a background thread, reading runs on another, and each write runs on
 * its own short-lived thread. The socket, its two streams and the connecting flag are plain fields
 * shared by all these threads. The streams are set only after a connect succeeds, so startReadData
 * and writeData do nothing useful before connectSucess fires. disConnect closes the socket and
 * replaces it with a fresh unconnected one, which ends any read loop.
 */
package com.example.jalon.comfortwifiandroid.lib.net;

import com.example.jalon.comfortwifiandroid.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 *描述:  socket 连接实例
 */
public class LHSocektClient {

    /**
     * Created eagerly and returned by shared(); the constructor is public, so other separate
     * instances can still be made.
     */
    private static LHSocektClient sharedSocket = new LHSocektClient();

    private LHConnectNormalInterface mInterface;
    /**
     * Set when a connect thread starts and cleared when it finishes, either way, or on disConnect;
     * it makes overlapping connect calls return early.
     */
    private boolean connecting;

    private int connectTimeOut;

    private int readTimeOut;

    public LHSocektClient() {
        // 15000 ms is the default limit passed to Socket.connect in ConnectThread.
        connectTimeOut = 15 * 1000;
        // A read timeout of 0 lets a read block with no time limit.
        readTimeOut = 0;
    }

    public static LHSocektClient shared () {
        return sharedSocket;
    }

    //socket属性和io流
    Socket mSocket;
    OutputStream mOutputStream;
    InputStream mInputStream;

    private ConnectThread mConnectThread;

    //MARk : 设置连接、写入、读取超时时间（毫秒）
    public void setReadTimeOut(int time) {
        // Applied only when initSocket next builds a socket, so set it before connect.
        this.readTimeOut = time;
    }

    //MARK: 初始化socket
    private void initSocket() {
        // A closed java.net.Socket cannot be reconnected, so each disconnect builds a new
        // unconnected one here.
        mSocket = new Socket();
        try {
            //禁用使用缓冲区，保证数据会被立即发送
            mSocket.setTcpNoDelay(true);
            //设置读取时间
            mSocket.setSoTimeout(readTimeOut);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    //MARK: 设置连接监听器
    public void setInterface(LHConnectNormalInterface anInterface) {
        this.mInterface = anInterface;
    }

    public void setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }

    //MARK: 获得连接状态
    public boolean getConnectState() {
        // isConnected stays true after close, so isClosed must also be checked.
        return this.mSocket != null && this.mSocket.isConnected() && !this.mSocket.isClosed();
    }

    //MARK: 连接服务器
    public void connect(String ip, int port) {
        if (this.connecting) {
            return;
        }
        // An existing socket is closed and swapped for a fresh one by disConnect; only the very
        // first call creates the socket here.
        if (mSocket != null) {
            try {
                this.disConnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            this.initSocket();
        }
        this.connecting = true;
        mConnectThread = new ConnectThread(ip, port);
        mConnectThread.start();
    }

    //MARK: 断开连接
    public void disConnect() throws IOException {
        if (mSocket != null) {
            // Closing the socket also closes its streams, but mOutputStream and mInputStream keep
            // those closed streams until the next successful connect.
            mSocket.close();
            mSocket = null;
            this.initSocket();
        }
        // Cleared even when no socket exists, so connect can start again.
        this.connecting = false;
    }

    //MARK: 连接线程，防止阻碍主线程
    private class  ConnectThread extends  Thread {
        private String mHost;
        private int mPort;
        public ConnectThread(String host, int port) {
            mHost = host;
            mPort = port;
        }
        @Override
        public void run() {
            super.run();
            try {
                // The host name is resolved here, on the background thread.
                InetSocketAddress socketAddress = new InetSocketAddress(mHost, mPort);
                // Blocks for at most connectTimeOut ms; a value of 0 would wait with no limit.
                mSocket.connect(socketAddress, connectTimeOut);
                mOutputStream = mSocket.getOutputStream();
                mInputStream = mSocket.getInputStream();
                LogUtil.d(this.toString(),"获取输入输出流"+ mOutputStream.toString()+"input"+mInputStream.toString());
                if (mInterface != null) {
                    // Runs on this connect thread while connecting is still true, so a connect
                    // call made from inside this callback returns without doing anything.
                    mInterface.connectSucess();
                }
                connecting = false;
            } catch (IOException e) {
                e.printStackTrace();
                // Cleared before connectFail, so the callback can retry with connect.
                connecting = false;
                if (mInterface != null) {
                    mInterface.connectFail();
                }
            }
        }
    }

    //MARK: 读数据线程，防止阻碍主线程
    private ReadRunnable mReadRunnable;
    /**
     * Holds the same read loop as ReadDataThread, in Runnable form.
     */
    private class ReadRunnable implements Runnable {
        @Override
        public void run() {
            while (mSocket != null && mSocket.isConnected() && !mSocket.isClosed()) {
                try {
                    // never empty, so the read waits for data and sees the end of stream
                    byte[] buffer = new byte[Math.max(1024, mInputStream.available())];
                    int length = mInputStream.read(buffer);
                    if (length < 0) {
                        // the peer closed the connection
                        disConnect();
                        break;
                    }
                    String receiveString = new String(buffer, 0, length);
                    if (receiveString.length() > 1) {
                        LogUtil.d(this.toString(), "读取到的数据是=="+receiveString);
                    }
                    if (mInterface != null && receiveString.length() > 0) {
                        mInterface.didReadData(receiveString);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (mInterface != null) {
                        mInterface.didReadData("");
                    }
                }
            }
            LogUtil.d(this.toString(), "socket 未连接!!!");
        }
    }
    private ReadDataThread mReadDataThread;
    private class ReadDataThread extends Thread {
        @Override
        public void run() {
            super.run();
            // After disConnect, mSocket is a new unconnected socket, so this check fails and the
            // loop ends.
            while (mSocket != null && mSocket.isConnected() && !mSocket.isClosed()) {
                try {
                    // never empty, so the read waits for data and sees the end of stream
                    byte[] buffer = new byte[Math.max(1024, mInputStream.available())];
                    // Blocks until data arrives, the stream ends, or the read timeout passes; a
                    // timeout throws an IOException and is handled in the catch below.
                    int length = mInputStream.read(buffer);
                    if (length < 0) {
                        // the peer closed the connection
                        disConnect();
                        break;
                    }
                    // Bytes are decoded with the platform default charset, so a multi-byte
                    // character split across two reads decodes as broken pieces.
                    String receiveString = new String(buffer, 0, length);
                    if (receiveString.length() > 1) {
                        LogUtil.d(this.toString(), "读取到的数据是=="+receiveString);
                    }
                    if (mInterface != null && receiveString.length() > 0) {
                        mInterface.didReadData(receiveString);
                    }
                } catch (IOException e) {
                    // After any read error the listener receives an empty string, and the loop
                    // runs again while the socket is still open.
                    e.printStackTrace();
                    if (mInterface != null) {
                        mInterface.didReadData("");
                    }
                }
            }
            LogUtil.d(this.toString(), "socket 未连接!!!");
        }
    }
    //Mark: 开启读取数据线程

    public void startReadData() {
        // Each call starts another reader thread, and two readers on one stream split the incoming
        // bytes between them.
        mReadDataThread = new ReadDataThread();
        mReadDataThread.start();
    }

    //MARK: 写数据
    public void writeData(final byte[] bytes) {
        // One new thread per write, so the order of bytes from separate writeData calls is not
        // fixed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                  // Before the first successful connect the write is skipped without any notice.
                  if (mOutputStream != null) {
                      LogUtil.d(this.toString(),"开始写入数据"+bytes);

                        mOutputStream.write(bytes);
                        mOutputStream.flush();
                  }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
