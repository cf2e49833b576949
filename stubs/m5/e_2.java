// Stand-in for the consent SDK's ConsentRequestParameters; its fields are in consent.ConsentRequest.
package m5;

public class e_2 {
}
