// Stand-in for Play Core's HSDP service kind (8 = HPOA, otherwise HSDP).
package config;

import hsdp.client.ServiceConfig;

public class ServiceKindConfig extends ServiceConfig {
    public int kind;
}
