package callbacks;

/** Stands in for Google Mobile Ads' mediation listener (what an adapter reports to) under the name the code uses. */
public interface MediationListener {
}
