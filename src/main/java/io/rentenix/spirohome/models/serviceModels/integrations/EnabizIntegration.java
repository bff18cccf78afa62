package io.rentenix.spirohome.models.serviceModels.integrations;

/**
 * The e-Nabız integration as the server keeps it under "enabiz"; EnabizIntegrationRequest adds
 * what is sent to set it up.
 */
public class EnabizIntegration {
}
