// Stand-in for Play Billing's ConsumeParams.
package requests;

public class TokenRequest {
    public String token;

    public TokenRequest(int unused) {
    }
}
