/*
 * Two chart kinds: flow against volume, and volume against time.
 */
package io.rentenix.spirohome.definition;

public enum GraphType {
    /** 流速-容量圖表 **/
    FLOW_VOLUME,
    /** 容量-時間圖表 **/
    VOLUME_TIME
}
