/*
 * The audit flag comes from SharedInfoService; before its init runs, LoginTime is 0 and the flag
 * reads false.
 */
package demo;

import com.qmhd.game.protocol.SharedInfoService;

public class PhoneInfo {
    /**
     * 审核状态：首次启动的当天为 true，之后的日子为 false
     */
    public static boolean getIsAudit() {
        return !SharedInfoService.isNextDay();
    }
}
