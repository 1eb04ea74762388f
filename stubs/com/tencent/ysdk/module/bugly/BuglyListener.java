// Stand-in for YSDK's BuglyListener (crash reports): the app calls none of its members.
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
}
