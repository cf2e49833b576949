// Stand-in for Play Core's HSDP service configuration.
package hsdp.client;

public class ServiceConfig {
}
