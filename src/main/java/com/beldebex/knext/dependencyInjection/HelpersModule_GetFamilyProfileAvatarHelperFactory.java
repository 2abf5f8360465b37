/*
 * Supplies a FamilyProfileAvatarHelper through Dagger's Factory interface by delegating to
 * HelpersModule.getFamilyProfileAvatarHelper and rejecting a null result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.FamilyProfileAvatarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GetFamilyProfileAvatarHelperFactory
    implements Factory<FamilyProfileAvatarHelper> {
  /**
   * Module instance whose provider method builds the helper; it is kept for the factory's whole
   * lifetime.
   */
  private final HelpersModule module;

  public HelpersModule_GetFamilyProfileAvatarHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public FamilyProfileAvatarHelper get() {
    // The factory stores no helper, so every call reaches the module method again.
    return getFamilyProfileAvatarHelper(module);
  }

  public static HelpersModule_GetFamilyProfileAvatarHelperFactory create(HelpersModule module) {
    return new HelpersModule_GetFamilyProfileAvatarHelperFactory(module);
  }

  public static FamilyProfileAvatarHelper getFamilyProfileAvatarHelper(HelpersModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null and
    // otherwise passes the value through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getFamilyProfileAvatarHelper());
  }
}
