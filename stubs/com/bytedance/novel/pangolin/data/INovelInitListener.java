// Stand-in for the novel SDK's init listener.
package com.bytedance.novel.pangolin.data;

public interface INovelInitListener {
    void onInitComplete(boolean isSuccess);
}
