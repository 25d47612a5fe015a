// Stand-in for the UC game SDK's UCCallbackListener.
package cn.uc.gamesdk;

public interface UCCallbackListener<T>
{
    void callback(int statusCode, T data);
}
