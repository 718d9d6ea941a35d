/*
 * Creates metadata loaders for three phone-number resource paths, plus caches and concurrent maps,
 * whenever a registry is constructed. Field initializers run first, creating the resource source
 * and the main metadata loader, before the constructor body builds the short-number and
 * alternate-formats loaders.
 */
package phone.metadata;

import config.Configuration;

import resources.DefaultResourceSource;
import resources.ResourceSource;

import loaders.MetadataLoader;

import providers.FixedValueProvider;

import java.util.concurrent.ConcurrentHashMap;

import cache.CacheHolder;

import pool.SizedPool;

public final class PhoneNumberRegistry {
  public final ResourceSource metadataSource = new ResourceSource();
  public final MetadataLoader phoneMetadataLoader =
          new MetadataLoader("/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto");

  // Builds a default instance when the class loads; the instance itself is not kept.
  static {
    new PhoneNumberRegistry(new DefaultResourceSource());
  }

  public PhoneNumberRegistry(Configuration configuration) {
    new MetadataLoader("/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto");
    new MetadataLoader("/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto");
    // One cache holder wraps a provider fixed at zero, the other a pool sized eight.
    new CacheHolder(new FixedValueProvider(0));
    new CacheHolder(new SizedPool(8));
    new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
  }
}
