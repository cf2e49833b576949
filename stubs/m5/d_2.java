// Stand-in for the consent SDK's ConsentInformation.PrivacyOptionsRequirementStatus.
package m5;

public enum d_2 {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
}
