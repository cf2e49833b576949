// Stand-in for the Mobile Ads SDK's HSDP deep-link target.
package deeplink;

public class DeepLinkTarget {
}
