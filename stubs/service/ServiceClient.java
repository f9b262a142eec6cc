package service;

/** Stands in for Google Mobile Ads' internal service client that owns a service connection. */
public final class ServiceClient {
}
