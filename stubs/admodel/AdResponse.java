// Stand-in for a Mobile Ads SDK ad response.
package admodel;

public class AdResponse {
}
