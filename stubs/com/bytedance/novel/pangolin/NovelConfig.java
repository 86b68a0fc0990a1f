// Stand-in for the novel SDK's configuration; only the init listener is kept.
package com.bytedance.novel.pangolin;

import com.bytedance.novel.pangolin.data.INovelInitListener;

public class NovelConfig {
    INovelInitListener listener;

    public static class Builder {
        private final NovelConfig c = new NovelConfig();
        /**
         * All setters but initListener drop their value here; the SDK's builder keeps them in the
         * config.
         */
        public Builder appName(String s) { return this; }
        public Builder appVersionName(String s) { return this; }
        public Builder appVersionCode(int v) { return this; }
        public Builder channel(String s) { return this; }
        public Builder initInnerApplog(boolean b) { return this; }
        public Builder initInnerOpenAdSdk(boolean b) { return this; }
        public Builder jsonFileName(String s) { return this; }
        public Builder normalFontSize(String s) { return this; }
        public Builder readerFontSize(int s) { return this; }
        public Builder initListener(INovelInitListener l) { c.listener = l; return this; }
        public NovelConfig build() { return c; }
    }
}
