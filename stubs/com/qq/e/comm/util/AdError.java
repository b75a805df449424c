// Stand-in for the banner ad SDK's error type: there is no ad network here.
package com.qq.e.comm.util;

public class AdError {
}
