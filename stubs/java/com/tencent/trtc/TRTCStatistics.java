// Stands in for the TRTC SDK's TRTCStatistics (a callback parameter type only).
package com.tencent.trtc;

public class TRTCStatistics {
}
