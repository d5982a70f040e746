package fi.eldelin.fuugo.adobepass.api;

public final class R {
}
