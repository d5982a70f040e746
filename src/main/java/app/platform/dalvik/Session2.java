package app.platform.dalvik;

public interface Session2
{
    public int getPort();

    public void sendCommand(String cmd);

    void runLater(Runnable runnable);

}
