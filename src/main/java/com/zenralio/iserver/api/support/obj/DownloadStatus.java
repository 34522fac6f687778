package com.zenralio.iserver.api.support.obj;

/**
 * 下载状态结构
 */
public class DownloadStatus {
}
