// Stand-in for MobSDK's ProGuard marker interface (sharing service, not served): no members.
package com.mob.tools.proguard;

public interface ProtectedMemberKeeper {
}
