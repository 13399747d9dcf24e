/*
 * Holds four privacy flags fixed at construction and turns two of them into one tracking decision.
 * Two configs count as equal when all four flags match, and hashCode and toString cover the same
 * four fields.
 */
package com.greedygame.core;

/** PrivacyConfig contains flags to various regulations, which decides the privacy handling */
public final class PrivacyConfig {

  private final boolean enableCcpa;
  private final boolean enableCoppa;
  private final boolean enableGdpr;
  private final boolean dntLocation;

  public PrivacyConfig(
      boolean enableCcpa, boolean enableCoppa, boolean enableGdpr, boolean dntLocation) {
    this.enableCcpa = enableCcpa;
    this.enableCoppa = enableCoppa;
    this.enableGdpr = enableGdpr;
    this.dntLocation = dntLocation;
  }

  /**
   * The dntLocation flag has no getter of its own, so callers see it only through
   * isTrackingAllowed, equals, hashCode and toString.
   */
  public boolean isEnableCcpa() {
    return enableCcpa;
  }

  public boolean isEnableCoppa() {
    return enableCoppa;
  }

  public boolean isEnableGdpr() {
    return enableGdpr;
  }

  /**
   * Tracking is allowed only when both enableCoppa and dntLocation are false; for example,
   * enableCoppa=false with dntLocation=true gives false.
   */
  public boolean isTrackingAllowed() {
    return !enableCoppa && !dntLocation;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof PrivacyConfig)) {
      return false;
    }

    PrivacyConfig that = (PrivacyConfig) o;

    if (this.enableCcpa != that.enableCcpa) {
      return false;
    }
    if (this.enableCoppa != that.enableCoppa) {
      return false;
    }
    if (this.enableGdpr != that.enableGdpr) {
      return false;
    }
    if (this.dntLocation != that.dntLocation) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each flag adds 0 or 1 and is folded in with 31, so every one of the 16 flag combinations
    // gets its own hash; all true gives 1, 32, 993, then 30784.
    int result = ((enableCcpa) ? 1 : 0);
    result = 31 * result + ((enableCoppa) ? 1 : 0);
    result = 31 * result + ((enableGdpr) ? 1 : 0);
    result = 31 * result + ((dntLocation) ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PrivacyConfig("
        + "enableCcpa="
        + enableCcpa
        + ", "
        + "enableCoppa="
        + enableCoppa
        + ", "
        + "enableGdpr="
        + enableGdpr
        + ", "
        + "dntLocation="
        + dntLocation
        + ")";
  }
}
