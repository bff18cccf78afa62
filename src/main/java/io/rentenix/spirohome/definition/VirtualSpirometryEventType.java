package io.rentenix.spirohome.definition;

/**
 * Lower snake_case names make name() return text like "plateau_detected". Declaration order fixes
 * ordinal().
 */
public enum VirtualSpirometryEventType {
    /** 準備試驗 **/
    preparation,
    /** 基礎階段開始 **/
    baseline_started,
    /** 開始測試 **/
    test_started,
    /** 結束測試 **/
    plateau_detected,
    /** 結束試驗 **/
    test_ended,
    /** 取得試驗資料 **/
    fetch_result,
    /** Jitter出現 **/
    jitter,
    /** TOF超範圍 **/
    tof_out_of_range,
    /** 暫停測試 **/
    time_out,
    /** 裝置連接 **/
    device_connected,
    /** 裝置斷開 **/
    device_disconnected,
    /** 刪除試驗 **/
    trial_deleted;
}
