-- PCS tables. Every statement is idempotent, so the script runs at every start.
-- Each area keeps its tables under its own heading.

-- ===== Purchase plans, PO lines, logistics bills, unload costs =====

-- ===== Payments and finance =====

-- ===== Production =====

-- ===== Certificates =====

-- ===== Labels, barcodes, pricing, SKU side tasks =====

-- ===== Flower delivery =====

-- ===== Flower purchasing =====

-- ===== Stand-in: merchandise system (stubs/com/ixdeto/pegasus/merchandise) =====
CREATE TABLE IF NOT EXISTS mdse_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name_cn VARCHAR(255),
    sku_name_en VARCHAR(255),
    category_id BIGINT,
    brand_name_cn VARCHAR(255),
    supplier_id BIGINT,
    sale_price DECIMAL(18, 4),
    cost_price DECIMAL(18, 4),
    product_type INT,
    product_source INT,
    status INT
);
CREATE TABLE IF NOT EXISTS mdse_sku_barcode (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    barcode VARCHAR(64) NOT NULL UNIQUE,
    sku_code VARCHAR(64) NOT NULL,
    supplier_id BIGINT
);
CREATE TABLE IF NOT EXISTS mdse_supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    supplier_code VARCHAR(64),
    supplier_name VARCHAR(255),
    email VARCHAR(255)
);

-- ===== Stand-in: warehouse system (stubs/com/ixdeto/wms) =====
CREATE TABLE IF NOT EXISTS wh_physical_warehouse (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL UNIQUE,
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wh_sku_stock (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL DEFAULT 0,
    occupied INT NOT NULL DEFAULT 0,
    UNIQUE (sku_code, warehouse_code)
);
