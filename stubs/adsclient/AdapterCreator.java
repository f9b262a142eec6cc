package adsclient;

/** Stands in for Google Mobile Ads' internal adapter creator: the plain stand-in ads have no mediation adapters. */
public final class AdapterCreator {
}
