// Stand-in for the novel SDK's host adapter that carries the config.
package com.bytedance.novel.pangolin;

public class PangolinDocker {
    final NovelConfig config;

    public PangolinDocker(NovelConfig config) { this.config = config; }
}
